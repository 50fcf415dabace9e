// Stand-ins for library types that the recovered code only names as types and never calls a member
// of: Spec and Descriptor (two interfaces of an abstract base whose library is not known), Verdict
// (the result type that Accepted is one of), ValueConverter and VectorValue (Compose animation's
// TwoWayConverter and AnimationVector).
package unnamed;

interface Spec {}

interface Descriptor {}

interface Verdict {}

interface ValueConverter {}

interface VectorValue {}
