package zendano.tqqk.circle.entity;

import java.io.Serializable;

/**
 * An article given whole, shown by ArticleDetailActivity1: its name, text and image address.
 */
public class ArticleModel1 implements Serializable {

    /**
     * Serializable, so the whole article travels in the Intent that opens the screen.
     */
    public String name;
    public String url;
    public String img;
}
