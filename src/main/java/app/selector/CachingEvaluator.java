package app.selector;

import app.nodes.Element;
import app.util.InstanceSupplier;
import app.util.Normalizer;
import app.util.ThreadLocalCache;
import app.validate.Validator;

import java.util.IdentityHashMap;
import java.util.Map;

public abstract class CachingEvaluator extends Evaluator {
	// 1: holds an inner evaluator and its match cache; 0: holds a normalized key and value
	public final int kind;
	public final Object cache;
	public final Object inner;

	public CachingEvaluator(Evaluator inner) {
		kind = 1;
		this.cache = new ThreadLocalCache(new InstanceSupplier(6), 2);
		this.inner = inner;
	}

	@Override
	public void reset() {
		switch (kind) {
			case 1:
				((IdentityHashMap) ((ThreadLocalCache) cache).get()).clear();
				return;
			default:
				return;
		}
	}

	public boolean cachedMatch(Element root, Element element) {
		// Keyed first by root, then by element, so each pair is evaluated once per thread until
		// reset().
		return (Boolean) ((Map) ((Map) ((ThreadLocalCache) cache).get()).computeIfAbsent(root, Normalizer.identityMapFactory))
				.computeIfAbsent(element, new MatchFunction(this, root));
	}

	public CachingEvaluator(String key, String match, boolean exact) {
		kind = 0;
		Validator.notEmpty(key); Validator.notEmpty(match);
		this.inner = Normalizer.normalize(key);
		// Stripped only when both ends carry the same quote character, e.g. 'abc' becomes abc.
		boolean isQuoted = (match.startsWith("'") && match.endsWith("'")) || (match.startsWith("\"") && match.endsWith("\""));
		if (isQuoted)
			match = match.substring(1, match.length() - 1);
		// Exact matching ignores quoting; otherwise quoted text uses normalizeQuoted and unquoted
		// text uses normalize.
		this.cache = exact ? Normalizer.normalize(match) : isQuoted ? Normalizer.normalizeQuoted(match) : Normalizer.normalize(match);
	}
}
