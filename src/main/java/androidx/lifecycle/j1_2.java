// Hands on to androidx.lifecycle.ViewModelProvider (R8 name; a(cls) is get(cls)).
package androidx.lifecycle;

public class j1_2 extends ViewModelProvider {
    public j1_2(ViewModelStoreOwner owner) {
        super(owner);
    }

    public final <T extends ViewModel> T a(Class<T> modelClass) {
        return get(modelClass);
    }
}
