// Stand-in for Glide's DataFetcher (obfuscated name): opens the data of one model.
package com.bumptech.glide.load.data;

import java.io.IOException;
import java.io.InputStream;

public interface e_2 {
    InputStream open() throws IOException;
}
