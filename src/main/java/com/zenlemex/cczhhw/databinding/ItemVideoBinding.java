/*
 * Wraps one item_video row. Inflating or binding yields the root ConstraintLayout and its text
 * view, and bind throws with the text id's resource name when that child is absent.
 */
package com.zenlemex.cczhhw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlemex.cczhhw.R;

public final class ItemVideoBinding implements ViewBinding {
   @NonNull
   private final ConstraintLayout root;
   @NonNull
   public final ConstraintLayout rootView;
   @NonNull
   public final TextView text;

   /**
    * root and rootView receive the same object from bind, so getRoot and the public rootView field
    * refer to one layout.
    */
   private ItemVideoBinding(@NonNull ConstraintLayout root, @NonNull ConstraintLayout rootView, @NonNull TextView text) {
      this.root = root;
      this.rootView = rootView;
      this.text = text;
   }

   @NonNull
   public ConstraintLayout getRoot() {
      return this.root;
   }

   @NonNull
   public static ItemVideoBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, (ViewGroup)null, false);
   }

   @NonNull
   public static ItemVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
      // Attachment is deferred to the addView call below, so attachToParent true requires a
      // non-null parent.
      View root = inflater.inflate(R.layout.item_video, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }

      return bind(root);
   }

   @NonNull
   public static ItemVideoBinding bind(@NonNull View rootView) {
      // rootLayout is the same cast as the constructor's first argument; both casts throw a
      // ClassCastException unless the root is a ConstraintLayout.
      ConstraintLayout rootLayout = (ConstraintLayout)rootView;
      int id = R.id.text;
      TextView text = (TextView)ViewBindings.findChildViewById(rootView, R.id.text);
      if (text == null) {
         String missingId = rootView.getResources().getResourceName(id);
         throw new NullPointerException("Missing required view with ID: ".concat(missingId));
      } else {
         return new ItemVideoBinding((ConstraintLayout)rootView, rootLayout, text);
      }
   }
}
