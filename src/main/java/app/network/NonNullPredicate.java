package app.network;

import io.reactivex.functions.Predicate;

/**
 * 非空谓词
 * 过滤掉null值
 */
public final class NonNullPredicate implements Predicate<Boolean> {
    /**
     * 共享实例
     */
    public static final NonNullPredicate INSTANCE = new NonNullPredicate();

    @Override
    public boolean test(Boolean value) {
        // Lets every tick through: the poll skips the ticks of a refresh that is still running.
        return value != null;
    }
}
