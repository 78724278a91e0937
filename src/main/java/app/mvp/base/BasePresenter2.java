/*
 * Empty presenter base that only adopts the BaseModel type.
 */
package app.mvp.base;

public class BasePresenter2 implements BaseModel {
}
