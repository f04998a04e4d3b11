package com.bratetra.voice.manager;

import java.util.Arrays;
import java.util.List;

/**
 * The picture categories; a category's position in the list names its file on the data server
 * (pictures_&lt;position&gt;.json).
 */
public class CategoryManager {

    private static final CategoryManager INSTANCE = new CategoryManager();

    private final List<String> categories = Arrays.asList("风景", "动漫", "萌宠", "汽车");

    public static CategoryManager getInstance() {
        return INSTANCE;
    }

    public List<String> getCategories() {
        return categories;
    }
}
