package cn.lanlarex.www.config;

/**
 * Face detection service settings. The key and secret are placeholders: the real values are
 * issued per account by the service and are not part of the sources.
 */
public class FaceApiConfig {
    public static String apiKey = "";
    public static String apiSecret = "";
    public static String detectUrl = "https://face-api.example/detect";
}
