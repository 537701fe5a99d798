/**
 * Makes every method parameter in this package non-null unless annotated otherwise.
 */
@ParametersAreNonnullByDefault
package com._1c.packaging.model.shared;

import javax.annotation.ParametersAreNonnullByDefault;
