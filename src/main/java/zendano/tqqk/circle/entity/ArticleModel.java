package zendano.tqqk.circle.entity;

import java.io.Serializable;

/**
 * An article page, shown by ArticleDetailActivity.
 */
public class ArticleModel implements Serializable {

    /**
     * Serializable, so the model can be put in an Intent or a Bundle.
     */
    public String url;
}
