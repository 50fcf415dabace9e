package unnamed;

/**
 * Three input modes: default, user input, and preventing user input.
 */
public enum InputMode {
    Default,
    UserInput,
    PreventUserInput;

}
