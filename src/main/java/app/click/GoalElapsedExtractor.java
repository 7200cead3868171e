package app.click;

import com.welvavio.empire.surebetsapp.models.Goal;

import app.selector.Evaluator;

import java.util.function.ToIntFunction;

/**
 * Kind 0 reads a Goal's elapsed minute. Every other kind casts to Evaluator, so a mismatched
 * input throws ClassCastException.
 */
public final class GoalElapsedExtractor implements ToIntFunction {
    public final int kind;
    public GoalElapsedExtractor(int kind) {
        this.kind = kind;
    }
    @Override
    public final int applyAsInt(Object obj) {
        switch (this.kind) {
            case 0:
                return ((Goal) obj).elapsed;
            default:
                return ((Evaluator) obj).cost();
        }
    }
}
