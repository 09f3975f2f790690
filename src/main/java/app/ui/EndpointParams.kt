/*
 * Keeps nine fixed parameter strings as compile-time constants in three blocks separated by blank
 * lines, plus a default index of zero. Nothing in this object builds, parses or chooses among the
 * strings.
 */
package app.ui

object EndpointParams {

    const val FIRST_PARAMS: String = "EgWKAQIIAWoKEAkQBRAKEAMQBA%3D%3D"
    const val SECOND_PARAMS: String = "EgWKAQIQAWoKEAkQChAFEAMQBA%3D%3D"
    const val THIRD_PARAMS: String = "EgWKAQIYAWoKEAkQChAFEAMQBA%3D%3D"
    const val FOURTH_PARAMS: String = "EgWKAQIgAWoKEAkQChAFEAMQBA%3D%3D"

    const val FIFTH_PARAMS: String = "EgeKAQQoADgBagwQDhAKEAMQBRAJEAQ%3D"
    const val SIXTH_PARAMS: String = "EgeKAQQoAEABagoQAxAEEAoQCRAF"

    const val SEVENTH_PARAMS: String = "EgWKAQJQAWoKEAkQChAFEAMQBA%3D%3D"
    const val EIGHTH_PARAMS: String = "EgWKAQJYAWoKEAkQChAFEAMQBA%3D%3D"
    const val NINTH_PARAMS: String = "EgWKAQJYAWoSEAUQCRADEAQQEBAVEAoQDhAR"

    const val DEFAULT_PARAM_INDEX: Int = 0
}
