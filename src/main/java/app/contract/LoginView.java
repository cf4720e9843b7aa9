package app.contract;

/**
 * 登录视图接口
 */
public interface LoginView {

}
