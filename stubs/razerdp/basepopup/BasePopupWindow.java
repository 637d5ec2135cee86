// Stand-in for BasePopup's BasePopupWindow (razerdp.basepopup), which no registry serves: a popup
// owned by a fragment that shows a content view over an anchor and tells subclasses when it closes.
package razerdp.basepopup;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.fragment.app.Fragment;

public abstract class BasePopupWindow {
    private final Fragment fragment;
    private final PopupWindow popupWindow;
    private int popupGravity = Gravity.CENTER;

    public BasePopupWindow(Fragment fragment) {
        this.fragment = fragment;
        popupWindow = new PopupWindow(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT) {
            @Override
            public void dismiss() {
                // Told while the content is still shown (detaching it clears its animation).
                if (isShowing()) {
                    onDismiss();
                }
                super.dismiss();
            }
        };
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setOutsideTouchable(true);
    }

    public Context getContext() {
        return fragment.requireContext();
    }

    public void setContentView(View view) {
        popupWindow.setContentView(view);
    }

    /** Where showPopupWindow() places the content in the owning fragment's window. */
    public void setPopupGravity(int gravity) {
        popupGravity = gravity;
    }

    /** Shows the content at the popup gravity over the owning fragment's window. */
    public void showPopupWindow() {
        View root = fragment.requireActivity().getWindow().getDecorView();
        popupWindow.showAtLocation(root, popupGravity, 0, 0);
    }

    public boolean isShowing() {
        return popupWindow.isShowing();
    }

    /** Shows the content below the anchor. */
    public void showPopupWindow(View anchor) {
        popupWindow.showAsDropDown(anchor);
    }

    public void dismiss() {
        popupWindow.dismiss();
    }

    /** Called as the popup closes, however it is closed, before its content leaves the window. */
    public void onDismiss() {
    }
}
