/*
 * Pairs a class object with the initializer function that goes with it.
 */
package app.ui

class ClassFactoryPair(
    val clazz: Class<*>,
    val initializer: ClassInitializerFunction
)
