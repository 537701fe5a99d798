/*
 * A short example of the packaging model shared library: looks up OS types and architectures by
 * name, converts them to the gears types and back, orders versions of one component and round-trips
 * a copyright period. Run it with: mvn -q compile exec:java
 */
import com._1c.chassis.gears.versions.SemanticVersion;
import com._1c.packaging.model.shared.Architecture;
import com._1c.packaging.model.shared.ComponentKey;
import com._1c.packaging.model.shared.CopyrightPeriod;
import com._1c.packaging.model.shared.OsType;

import java.util.ArrayList;
import java.util.List;

public final class Example {

	public static void main(String[] args) {

		Architecture arch = Architecture.findByName("X86_64").orElseThrow();
		OsType os = OsType.findByName("Linux").orElseThrow();
		System.out.println("findByName(\"X86_64\") = " + arch);
		System.out.println("findByName(\"Linux\") = " + os.getName() + " (" + os.getDisplayName() + ")");
		System.out.println("findByName(\"amd64\") = " + Architecture.findByName("amd64"));
		System.out.println("gears: " + arch.toGears() + " -> " + Architecture.fromGears(arch.toGears())
			+ ", " + os.toGears() + " -> " + OsType.fromGears(os.toGears()));

		List<ComponentKey> keys = new ArrayList<>();
		for (String version : new String[] {"2.0.0", "1.10.0", "1.2.0"}) {
			keys.add(new ComponentKey("client", SemanticVersion.parse(version), os, arch));
		}
		keys.sort(ComponentKey.VERSION_DIFFERS_COMPARATOR);
		System.out.println("sorted = " + keys);
		System.out.println("isSame(" + keys.get(0) + ", " + keys.get(2) + ") = " + keys.get(0).isSame(keys.get(2)));

		CopyrightPeriod period = CopyrightPeriod.fromRangeString("2015-2019");
		System.out.println("fromRangeString(\"2015-2019\") = " + period
			+ " -> " + CopyrightPeriod.toRangeString(period));

	}

}
