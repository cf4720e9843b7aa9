package app.contract;

/**
 * 首页视图接口
 */
public interface HomeView {
}
