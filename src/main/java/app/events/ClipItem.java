/*
 * Declares the accessors a clip entry exposes: its description, item, content and link URIs, plus
 * clearing.
 */
package app.events;

import android.content.ClipDescription;
import android.net.Uri;

public interface ClipItem {

     ClipDescription getDescription();
     Object getItem();
     Uri getContentUri();
         void clear();
         Uri getLinkUri();
}
