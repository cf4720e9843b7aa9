/*
 * For each poll tick, yields null while a refresh is still running, so the tick is skipped,
 * otherwise whether the stored token is unexpired.
 */
package app.network;

import io.reactivex.functions.Function;

/**
 * 刷新轮询Mapper
 * 将Long索引转换为Boolean结果
 */
public final class RefreshPollMapper implements Function<Long, Boolean> {
    public final TokenManager manager;

    public RefreshPollMapper(TokenManager manager) {
        this.manager = manager;
    }

    @Override
    public Boolean apply(Long index) {
        return !manager.refreshing ? !manager.tokenStorage.isTokenExpired() : null;
    }
}
