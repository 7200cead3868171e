/*
 * Combines evaluators so that an element matches only when each one accepts it. It checks them in
 * the order that recalculate sorts them and stops at the first rejection.
 */
package app.selector;

import org.jsoup.nodes.Element;
import org.jsoup.internal.StringUtil;

import java.util.Arrays;
import java.util.List;

/**
 * Matches when every contained evaluator matches.
 */
public final class AllEvaluator extends CombiningEvaluator {
	public AllEvaluator(List<Evaluator> evaluators) {
		this.evaluators.addAll(evaluators);
		// Without this call, evaluatorCount stays zero, the loop in matches never runs, and every
		// element would match.
		recalculate();
	}

	@Override
	public final boolean matches(Element root, Element element) {
		for (int i = 0; i < evaluatorCount; i++) {
			Evaluator s = sortedEvaluators.get(i);
			if (!s.matches(root, element))
				return false;
		}
		return true;
	}

	@Override
	public final String toString() {
		return StringUtil.join(evaluators, "");
	}

	public AllEvaluator(Evaluator... evaluators) {
		this(Arrays.asList(evaluators));
	}
}
