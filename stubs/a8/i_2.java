// Stand-in for material's BottomSheetDialogFragment: a DialogFragment whose dialog is a bottom sheet.
package a8;

import android.app.Dialog;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

public class i_2 extends DialogFragment {
    @Override
    public Dialog p(Bundle savedInstanceState) {
        return new h_2(requireContext(), o());
    }
}
