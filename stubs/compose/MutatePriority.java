// Stand-in for Compose foundation's MutatePriority: whether a mutation may interrupt another.
package unnamed;

public enum MutatePriority {
    Default,
    UserInput,
    PreventUserInput
}
