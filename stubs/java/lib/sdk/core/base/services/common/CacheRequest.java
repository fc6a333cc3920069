// Stand-in for an outside type that no package registry serves (lib.sdk.core.base.services.common).
// A type only: the project's cache code names it as a parameter type and never calls it, so it holds
// no members and does nothing.
package lib.sdk.core.base.services.common;

public interface CacheRequest {
}
