/*
 * Plain holder for a language name, a language code and an int flag image value, with a getter and
 * setter for each field and no validation or defaults.
 */
package belnonor.galdatia.FreeStyle.ModelClass;

public class LanguageModel {

    String language_name;
    String language_code;
    int flag_image;

    /**
     * Stores the three values as given, and nulls are accepted for both strings.
     */
    public LanguageModel(String language_name, String language_code, int flag_image) {
        this.language_name = language_name;
        this.language_code = language_code;
        this.flag_image = flag_image;
    }

    public int getFlag_image() {
        return flag_image;
    }

    public String getLanguage_code() {
        return language_code;
    }

    public String getLanguage_name() {
        return language_name;
    }

    public void setFlag_image(int flag_image) {
        this.flag_image = flag_image;
    }

    public void setLanguage_code(String language_code) {
        this.language_code = language_code;
    }

    public void setLanguage_name(String language_name) {
        this.language_name = language_name;
    }
}
