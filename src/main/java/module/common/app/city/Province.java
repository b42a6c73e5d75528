package module.common.app.city;

import java.util.ArrayList;
import java.util.List;

/**
 * 省份: its area code, name and cities; the picker shows it by its name.
 */
public class Province {
    public final String code;
    public final String name;
    public final List<City> value = new ArrayList<>();

    public Province(String code, String name) {
        this.code = code;
        this.name = name;
    }

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public List<City> getValue() {
        return value;
    }

    @Override
    public String toString() {
        return name;
    }
}
