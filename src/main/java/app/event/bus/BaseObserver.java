package app.event.bus;

public abstract class BaseObserver extends g.a.t.a {

    public abstract void onValue(Object o);

    @Override
    public void b(Object value) {
        onValue(value);
    }

    @Override
    public void a(Throwable e) {

    }

    @Override
    public void a() {

    }
}
