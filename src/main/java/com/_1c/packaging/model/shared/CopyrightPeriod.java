package com._1c.packaging.model.shared;

import com.google.common.base.Preconditions;
import com.google.common.base.Strings;

import java.util.Objects;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * Copyright period for component. Can contain one year (Creation Year) or year range (Creation Year - Last Change Year)
 */
public final class CopyrightPeriod {

	private static final char RANGE_SEPARATOR = '-';

	/**
	 * Since is always set; till is null for a single year and otherwise strictly greater than
	 * since.
	 */
	private final Integer since;
	private final Integer till;

	@Nonnull
	public static CopyrightPeriod create(Integer since, @Nullable Integer till) {
		// Each year must be from 1991 to 9999 and a range must strictly grow: 2015-2019 passes,
		// while 2019-2015, 2019-2019 and 1990 fail.
		Preconditions.checkArgument(
			(since != null && till == null && since > 1990 && since < 10000)
			|| (since != null && till != null && since > 1990 && till > 1990 && since < 10000 && till < 10000
			&& since < till),
			"Both dates must be positive, "
			+ "must contain four digits and since must be less then till."
		);

		return new CopyrightPeriod(since, till);
	}

	@Nonnull
	public static CopyrightPeriod fromRangeString(String copyrightPeriodString) {

		Preconditions.checkArgument(!Strings.isNullOrEmpty(copyrightPeriodString),
			"Copyright period must be defined.");

		try {

			// Without a separator the whole text is one year, e.g. "2018" gives since 2018 and no
			// till.
			if (!copyrightPeriodString.contains(Character.toString(RANGE_SEPARATOR))) {
				return create(Integer.valueOf(copyrightPeriodString), null);
			} else {

				// Splits at the first hyphen, so "2015-2019" gives "2015" and "2019"; "-2019" or
				// "2015-" leaves an empty part, and "2015-2017-2019" leaves "2017-2019", whose
				// parsing fails.
				String sinceString = copyrightPeriodString.substring(0, copyrightPeriodString.indexOf(RANGE_SEPARATOR));
				String tillString = copyrightPeriodString.substring(copyrightPeriodString.indexOf(RANGE_SEPARATOR) + 1,
					copyrightPeriodString.length());

				return create(Integer.valueOf(sinceString), Integer.valueOf(tillString));
			}

		} catch (NumberFormatException e) {
			throw new IllegalArgumentException("Copyright period must have one of the"
				+ " following representations: " + "yyyy or yyyy-yyyy, it is" + copyrightPeriodString, e);
		}

	}

	@Nonnull
	public static String toRangeString(CopyrightPeriod copyrightPeriod) {

		Preconditions.checkArgument(copyrightPeriod != null, "Copyright period must be defined.");

		// Produces the same form fromRangeString reads, so a period round-trips through the two
		// methods.
		String sinceString = Integer.toString(copyrightPeriod.getSince());

		if (copyrightPeriod.getTill() == null) {
			return sinceString;
		} else {
			return sinceString  + RANGE_SEPARATOR + Integer.toString(copyrightPeriod.getTill());
		}

	}

	private CopyrightPeriod(Integer since, @Nullable Integer till) {
		this.since = since;
		this.till = till;
	}

	@Nonnull
	public Integer getSince() {
		return since;
	}

	@Nullable
	public Integer getTill() {
		return till;
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + since.hashCode();
		result = prime * result + (till == null ? 0 : till.hashCode());
		return result;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		if (!(o instanceof CopyrightPeriod)) {
			return false;
		}

		CopyrightPeriod that = (CopyrightPeriod) o;
		return Objects.equals(since, that.since)
			&& Objects.equals(till, that.till);
	}

	@Override
	public String toString() {
		return "CopyrightPeriod{" +
			"since=" + since +
			", till=" + till +
			'}';
	}
}
