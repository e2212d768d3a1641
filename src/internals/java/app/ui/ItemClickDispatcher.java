/*
 * Routes a list item click by kind. Kind 0 forwards the click to a dialog list's listener and
 * dismisses the dialog unless told to keep it open, while any other kind selects and clicks the
 * item in a popup's list and then dismisses the popup.
 */
package app.ui;

import android.view.View;
import android.widget.AdapterView;

public final class ItemClickDispatcher implements AdapterView.OnItemClickListener {

   /**
    * Decides which types target and dialogHolder are cast to; a mismatch throws ClassCastException
    * at click time.
    */
   public final int kind;
   public final Object target;
   public final Object dialogHolder;

   public ItemClickDispatcher(Object target, int kind, Object dialogHolder) {
      this.kind = kind;
      this.target = target;
      this.dialogHolder = dialogHolder;
   }

   @Override
   public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
      switch (kind) {
         case 0:
            DialogListParams params = (DialogListParams) target;
            params.onClickListener.onClick(((DialogHolder) dialogHolder).dialog, position);
            if (!params.keepOpenOnClick) {
               ((DialogHolder) dialogHolder).dialog.dismiss();
            }
            break;
         default:
            n.r0_2 popup = (n.r0_2) target;
            popup.s0.setSelection(position);
            if (popup.s0.getOnItemClickListener() != null) {
               popup.s0.performItemClick(view, position, popup.p0.getItemId(position));
            }
            popup.dismiss();
            break;
      }
   }
}
