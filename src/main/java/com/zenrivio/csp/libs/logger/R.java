package com.zenrivio.csp.libs.logger;

/**.
 * Class to store all String values
 *
 */
public final class R {

    private R() {
    }

    /**.
     * Class to stores String Values
     *
     */
    public static final class string {
        public static final int app_name = 2132017476;

        private string() {
        }
    }
}
