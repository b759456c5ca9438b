/*
 * Holds the app's shared constants: remote base addresses for media files and their extensions,
 * count-file addresses, key strings, a page size, server endpoints and download messages. Every
 * field is final except TOTAL_IMAGE_NUMBER.
 */
package ido.example.kutest.utils;

public class Cn {
    /**
     * Both bases end in a slash, so a file name can be appended directly. BASE_LINK_IMAGE and
     * BASE_LINK_VIDEO hold the same two values.
     */
    public static final String BASE_IMAGE = "https://raw.githubusercontent.com/sample-owner/sample-media/master/image/";
    public static final String BASE_VIDEO = "https://raw.githubusercontent.com/sample-owner/sample-media/master/video/";
    public static final String BASE_LINK_IMAGE = "https://raw.githubusercontent.com/sample-owner/sample-media/master/image/";
    public static final String BASE_LINK_VIDEO= "https://raw.githubusercontent.com/sample-owner/sample-media/master/video/";
    public static final String TOTAL_VIDEO = "https://raw.githubusercontent.com/sample-owner/sample-media/master/total.txt";
    public static final String EXTENTIONJPG = ".jpg";
    public static final String EXTENTIONVIDEO = ".mp4";
    /**
     * Same address as COUNT.
     */
    public static final String TOTAL_IMAGE ="https://raw.githubusercontent.com/sample-owner/sample-media/master/count.txt";
    /**
     * Not final, so any code can overwrite it at runtime. It starts as the string "100", not a
     * number, and must be parsed before arithmetic.
     */
    public static String TOTAL_IMAGE_NUMBER = "100";
    public static final String COUNT ="https://raw.githubusercontent.com/sample-owner/sample-media/master/count.txt";
    public static final String KEY_LIST_IMAGE="KEY_LIST_IMAGE";
    public static final String KEY_IMAGE_ID="KEY_IMAGE_ID";
    public static final String KEY_IMAGE_LINK="KEY_IMAGE_LINK";
    public static final String KEY_VIDEO_ID="KEY_VIDEO_ID";
    public static final String KEY_USER_ID="KEY_USER_ID";
    public static final String CURRENT_TIME="CURRENT_TIME";
    public static final String ID_VIDEO_KEY="videoId";
    public static final String ID_SO_THU_TU_VIDEO="videoNumber";
    public static final String CURRENT_TIME_PLAY_KEY="currenttime";
    public static final String URL_IMAGE_KEY="url_video";
    public static final int PAGE_SIZE= 6;

    public static final String urlPost = "http://media-shop.example/b.php";
    public static final String urlGet = "http://media-shop.example/a.php";
    public static final String url_GET_COMMENT_LOCK = "http://media-shop.example/c.php";

    /**
     * Begins with a slash, so it joins onto a parent path without an added separator.
     */
    public static final String VideoDownload = "/VideoDownload";
    public static final String MSG_DOWNLOADING = "Saving to Download directory";
    public static final String MSG_DOWNLOADING_CONFIRM = "To use download function, you must watch video ads finish. File is saved in the Download directory";
}
