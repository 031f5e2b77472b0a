// Stand-in for the support library's fragment manager and transaction: each call is handed to the
// framework's.
package android.support.v4.app;

public class FragmentManager {

    private final android.app.FragmentManager manager;

    public FragmentManager(android.app.FragmentManager manager) {
        this.manager = manager;
    }

    public Transaction a() {
        return new Transaction(manager.beginTransaction());
    }

    /** The fragment in the given container, or null. */
    public s a(int containerId) {
        return (s) manager.findFragmentById(containerId);
    }

    public static class Transaction {

        private final android.app.FragmentTransaction transaction;

        Transaction(android.app.FragmentTransaction transaction) {
            this.transaction = transaction;
        }

        /** Replaces the container's fragment. */
        public Transaction a(int containerId, s fragment) {
            transaction.replace(containerId, fragment);
            return this;
        }

        public int b() {
            return transaction.commit();
        }
    }
}
