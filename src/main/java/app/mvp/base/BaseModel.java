package app.mvp.base;

/**
 * 数据层（Model）标记接口：BasePresenter 按第二个泛型参数反射创建的 Model 都实现它。
 */
public interface BaseModel {
}
