/*
 * Caches the device's current UTC offset in minutes and a lower-case "language-country" tag, both
 * taken from the default Calendar and Locale on refresh. Callers read them through getters that
 * first check the component is initialized.
 */
package app.fonts;

import java.util.Calendar;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public final class LocaleInfo extends BaseComponent {

    public String localeTag;
    public long utcOffsetMinutes;

    public final String getLocaleTag() {
        this.checkInitialized();
        return this.localeTag;
    }

    public final long getUtcOffsetMinutes() {
        this.checkInitialized();
        return this.utcOffsetMinutes;
    }

    // Fields 15 and 16 are the zone and daylight-saving offsets in milliseconds.
    @Override
    public final boolean refreshInfo() {
        final Calendar instance = Calendar.getInstance();
        final TimeUnit minutes = TimeUnit.MINUTES;
        final int value = instance.get(15);
        final TimeUnit milliseconds = TimeUnit.MILLISECONDS;
        // The zone and daylight offsets are added before converting, and the conversion drops any
        // part of a minute; for example, 19800000 ms plus 0 gives 330.
        this.utcOffsetMinutes = minutes.convert((long)(value + instance.get(16)), milliseconds);
        final Locale default1 = Locale.getDefault();
        // Lower-casing with Locale.ENGLISH keeps the result from changing under locales with
        // different casing rules.
        final String lowerCase = default1.getLanguage().toLowerCase(Locale.ENGLISH);
        final String lowerCase2 = default1.getCountry().toLowerCase(Locale.ENGLISH);
        final StringBuilder sb = new StringBuilder(String.valueOf(lowerCase).length() + 1 + String.valueOf(lowerCase2).length());
        sb.append(lowerCase);
        sb.append("-");
        sb.append(lowerCase2);
        // For example, "en" and "US" give "en-us"; an empty country leaves "en-".
        this.localeTag = sb.toString();
        return false;
    }

    public LocaleInfo(final AppRuntime appRuntime) {
        super(appRuntime);
    }
}
