package htmlselect;

/**
 * A selector evaluator seen through its cost (jsoup keeps Evaluator.cost() protected), so that
 * GoalElapsedExtractor can sort the evaluators of app.selector by it.
 */
public interface NodeMatcher {
    int cost();
}
