package app.res.base.locale;

/**
 * The app's languages. The code is the suffix of the language columns (TOPIC_EN, ...).
 */
public enum Language {
    LANGUAGE_ENGLISH("EN"),
    LANGUAGE_URDU("UR"),
    LANGUAGE_HINDI("HI");

    private final String code;

    Language(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
