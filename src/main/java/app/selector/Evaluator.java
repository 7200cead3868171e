package app.selector;

/**
 * The base of this package's evaluators: jsoup's public Evaluator, with cost() and reset() opened
 * so that the combining evaluators can sum, sort (GoalElapsedExtractor reads the cost through
 * this type) and reset the evaluators they hold.
 */
public abstract class Evaluator extends org.jsoup.select.Evaluator {
	@Override
	public int cost() {
		return super.cost();
	}

	@Override
	public void reset() {
		super.reset();
	}
}
