/*
 * Empty package-private class with no members, state or behaviour.
 */
package velbetor.fuckxdf.app;

class AppMarker {
}
