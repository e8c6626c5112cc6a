// Stand-in for androidx.fragment.app.DialogFragment (with Fragment): runs the fragment's lifecycle around a real Dialog.
package androidx.fragment.app;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class DialogFragment implements DialogInterface.OnDismissListener {
    private FragmentManager manager;
    private Bundle arguments;
    private Dialog dialog;

    /**
     * Runs attach through resume at once in this call, with no onStart, unlike the library, which
     * commits a transaction that runs them later.
     */
    public void show(FragmentManager manager, String tag) {
        this.manager = manager;
        manager.fragments.put(this, tag);
        onAttach(manager.activity);
        onCreate(null);
        dialog = p(null);
        View view = onCreateView(LayoutInflater.from(dialog.getContext()), null, null);
        if (view != null) {
            dialog.setContentView(view);
            onViewCreated(view, null);
        }
        dialog.setOnDismissListener(this);
        dialog.show();
        onResume();
    }

    /** getTheme */
    public int o() {
        return 0;
    }

    /** onCreateDialog */
    public Dialog p(Bundle savedInstanceState) {
        return new Dialog(requireContext(), o());
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    public final void setArguments(Bundle arguments) {
        this.arguments = arguments;
    }

    public final Bundle getArguments() {
        return arguments;
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        if (manager != null && manager.fragments.containsKey(this)) {
            manager.fragments.remove(this);
            onPause();
            onDestroy();
        }
    }

    public final Activity getActivity() {
        return manager == null ? null : manager.activity;
    }

    public final Context getContext() {
        return getActivity();
    }

    public final String getString(int resId) {
        return requireContext().getString(resId);
    }

    public final Activity requireActivity() {
        if (getActivity() == null) {
            throw new IllegalStateException("Fragment " + this + " not attached to an activity.");
        }
        return getActivity();
    }

    public final Context requireContext() {
        return requireActivity();
    }

    public void onAttach(Context context) {
    }

    public void onCreate(Bundle savedInstanceState) {
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    public void onViewCreated(View view, Bundle savedInstanceState) {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
    }
}
