package app.res.base.locale;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.preference.PreferenceManager;
import android.view.MenuItem;

import com.hashirlabs.common.util.AppUtils;

import java.util.Locale;

/**
 * The saved language: its locale and its digits.
 */
public final class Localizer {
    /** Default SharedPreferences key holding the Language code. */
    public static final String KEY_LANGUAGE = "LANGUAGE";

    private Localizer() {
    }

    public static String getLanguage() {
        return PreferenceManager.getDefaultSharedPreferences(AppUtils.getContext())
                .getString(KEY_LANGUAGE, Language.LANGUAGE_ENGLISH.getCode());
    }

    public static String localize(String text) {
        return toLocalDigits(AppUtils.getContext(), text);
    }

    public static void localize(MenuItem item) {
        item.setTitle(localize(item.getTitle().toString()));
    }

    public static String toLocalNumber(Context context, int number) {
        return toLocalDigits(context, String.valueOf(number));
    }

    /**
     * Replaces ASCII digits with Extended Arabic-Indic digits for Urdu and Devanagari digits for
     * Hindi; English text is returned unchanged.
     */
    public static String toLocalDigits(Context context, String text) {
        final String language = getLanguage();
        final char zero;
        if (Language.LANGUAGE_URDU.getCode().equals(language)) {
            zero = '\u06F0';
        } else if (Language.LANGUAGE_HINDI.getCode().equals(language)) {
            zero = '\u0966';
        } else {
            return text;
        }
        final StringBuilder builder = new StringBuilder(text.length());
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            builder.append(c >= '0' && c <= '9' ? (char) (zero + (c - '0')) : c);
        }
        return builder.toString();
    }

    /**
     * Makes the saved language the default locale and applies it to the context's resources.
     *
     * @return a context whose configuration carries that locale
     */
    public static Context updateLocale(Context context) {
        final Locale locale = new Locale(getLanguage().toLowerCase(Locale.ROOT));
        Locale.setDefault(locale);
        final Resources resources = context.getResources();
        final Configuration config = new Configuration(resources.getConfiguration());
        config.setLocale(locale);
        resources.updateConfiguration(config, resources.getDisplayMetrics());
        return context.createConfigurationContext(config);
    }
}
