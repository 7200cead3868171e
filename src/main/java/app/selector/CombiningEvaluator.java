/*
 * Keeps the evaluator list, a sorted copy, their count and their summed cost. recalculate must run
 * after any change to evaluators, or subclasses loop over a stale count and order.
 */
package app.selector;

import app.click.GoalElapsedExtractor;

import java.util.ArrayList;
import java.util.Comparator;

public abstract class CombiningEvaluator extends Evaluator {
	public int evaluatorCount = 0; // replaces evaluators.size for convenience
	public int totalCost = 0;
	public final ArrayList<Evaluator> evaluators;
	public final ArrayList<Evaluator> sortedEvaluators;

	public CombiningEvaluator() {
		evaluators = new ArrayList<>();
		sortedEvaluators = new ArrayList<>();
	}

	@Override
	public final int cost() {
		return totalCost;
	}

	@Override
	public final void reset() {
		for (Evaluator evaluator : evaluators)
			evaluator.reset();
	}

	public final void recalculate() {
		evaluatorCount = evaluators.size();
		totalCost = 0;
		// The combined cost is the sum of each child's cost().
		for (Evaluator evaluator : evaluators)
			totalCost += evaluator.cost();
		sortedEvaluators.clear();
		sortedEvaluators.addAll(evaluators); // so can be sorted without mutating original
		// Orders the copy by the int key GoalElapsedExtractor(1) returns for each evaluator; the
		// matches loops follow this order.
		sortedEvaluators.sort(Comparator.comparingInt(new GoalElapsedExtractor(1)));
	}
}
