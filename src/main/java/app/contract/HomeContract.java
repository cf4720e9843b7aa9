package app.contract;

/**
 * 首页模块的 MVP 契约接口
 */
public interface HomeContract {
}
