package org.cocos2dx.gif;

import android.graphics.Movie;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Robolectric has no native Movie decoder (Movie.decodeFile gives null there), so this shadow
 * records which files GifMovieView is given to play.
 */
@Implements(Movie.class)
public class DecodedMovies {
    /**
     * Shared by every test and never cleared here, so callers read only its last entry, the file
     * most recently handed over.
     */
    static final List<String> FILES = new ArrayList<>();

    @Implementation
    protected static Movie decodeFile(String path) {
        FILES.add(path);
        return null;
    }
}
