package app.click;

import com.welvavio.empire.surebetsapp.activities.PostDetails;

/**
 * Holds a PostDetails reference and adds no behaviour.
 */
public final class PostDetailsRef {
    public final PostDetails postDetails;

    public PostDetailsRef(PostDetails postDetails) {
        this.postDetails = postDetails;
    }
}
