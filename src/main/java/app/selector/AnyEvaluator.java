/*
 * Matches an element as soon as any contained evaluator accepts it; with no evaluators added and
 * recalculated, evaluatorCount is zero and nothing matches.
 */
package app.selector;

import org.jsoup.nodes.Element;
import org.jsoup.internal.StringUtil;

public final class AnyEvaluator extends CombiningEvaluator {
	@Override
	public final boolean matches(Element root, Element element) {
		for (int i = 0; i < evaluatorCount; i++) {
			if (sortedEvaluators.get(i).matches(root, element))
				return true;
		}
		return false;
	}

	@Override
	public final String toString() {
		return StringUtil.join(evaluators, ", ");
	}
}
