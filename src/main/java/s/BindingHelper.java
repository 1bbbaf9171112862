package s;

import com.lanviza.utao.gecko.impl.ItemPresenter;

/**
 * Binding 变量的类型检查
 */
public class BindingHelper {

    /** Throws ClassCastException when a non-null value is not an ItemPresenter. */
    public static void checkCast(Object variable) {
        ItemPresenter.class.cast(variable);
    }
}
