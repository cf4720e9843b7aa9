package app.contract;

/**
 * 注册视图接口
 */
public interface RegisterView {
    
}
