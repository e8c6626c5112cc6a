// Stand-in for Glide's RequestOptions (obfuscated name): the placeholder and centre-crop options of a request.
package g4;

public class e_2 {
    public int placeholderId;
    public boolean centerCrop;

    /** placeholder(resourceId) */
    public e_2 j(int resourceId) {
        placeholderId = resourceId;
        return this;
    }

    /** centerCrop() */
    public e_2 e() {
        centerCrop = true;
        return this;
    }

    /** apply(options): copies the options that are set. */
    public e_2 t(e_2 options) {
        if (options.placeholderId != 0) placeholderId = options.placeholderId;
        centerCrop |= options.centerCrop;
        return this;
    }
}
