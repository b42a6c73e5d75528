package module.common.app.city;

/**
 * 城市: its area code and name; the picker shows it by its name.
 */
public class City {
    public final String code;
    public final String name;

    public City(String code, String name) {
        this.code = code;
        this.name = name;
    }

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    @Override
    public String toString() {
        return name;
    }
}
