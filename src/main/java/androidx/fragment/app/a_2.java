package androidx.fragment.app;

/**
 * A fragment transaction under the short name the collage tools use: i(fragment) removes the
 * fragment, e(allowStateLoss) commits.
 */
public final class a_2 {
    public final FragmentTransaction transaction;

    public a_2(FragmentManager fragmentManager) {
        this.transaction = fragmentManager.beginTransaction();
    }

    public a_2 i(Fragment fragment) {
        transaction.remove(fragment);
        return this;
    }

    public int e(boolean allowStateLoss) {
        return allowStateLoss ? transaction.commitAllowingStateLoss() : transaction.commit();
    }
}
