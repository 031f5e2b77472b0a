package hem.hthbhthbikinciuygulama;

/**
 * File endings, in lower case, of the links that are downloaded rather than opened as pages.
 */
public final class DownloadExtensions {

    public static final String[] extensions = {
            ".pdf", ".doc", ".docx", ".xls", ".xlsx", ".ppt", ".pptx",
            ".zip", ".rar", ".7z", ".apk", ".mp3", ".mp4"
    };

}
