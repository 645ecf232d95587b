# viewbinding.pl LAYOUT_DIR GIVEN_DIR OUT_DIR APP_PACKAGE: writes a view binding class for each layout, as the
# Android build does, unless GIVEN_DIR already holds it. Each view with an id is a field (name from the id:
# parts after '_' capitalised); an <include> with an id is a field of the included layout's binding type.
use strict; use warnings;
my ($dir, $given, $out, $pkg) = @ARGV;
my $dpkg = "$pkg.databinding"; (my $dpath = $dpkg) =~ s{\.}{/}g; $dpath = "$out/$dpath"; system('mkdir', '-p', $dpath) == 0 or die;
sub cls { my $n = shift; join('', map { ucfirst } split /_/, $n) . 'Binding' }
sub field { my @p = split /_/, shift; join('', shift(@p), map { ucfirst } @p) }
sub type { my $t = shift; return $t if $t =~ /\./;
  $t =~ /^(View|ViewGroup|ViewStub|SurfaceView|TextureView)$/ ? "android.view.$t" : $t eq 'WebView' ? "android.webkit.$t" : "android.widget.$t" }
for my $f (sort glob "$dir/*.xml") {
  my ($name) = $f =~ m{([^/]+)\.xml$}; my $c = cls($name);
  next if -e "$given/$c.java";
  open my $F, '<', $f or die; my $x = do { local $/; <$F> }; close $F; $x =~ s/<!--.*?-->//gs;
  my (@fields, $root, $first);
  while ($x =~ m{<([A-Za-z][\w.]*)((?:[^>"]|"[^"]*")*)>}g) {
    my ($tag, $attrs) = ($1, $2);
    my $isroot = !$first++;
    my ($id) = $attrs =~ /android:id="\@\+?id\/([\w]+)"/;
    $root = type($tag) if $isroot;
    next unless $id;
    my ($inc) = $tag eq 'include' ? $attrs =~ /layout="\@layout\/(\w+)"/ : ();
    push @fields, { id => $id, name => field($id), type => $inc ? cls($inc) : type($tag), inc => !!$inc, root => $isroot };
  }
  my $j = "package $dpkg;\n\nimport android.view.LayoutInflater;\nimport android.view.View;\nimport android.view.ViewGroup;\n"
    . "import androidx.annotation.NonNull;\nimport androidx.annotation.Nullable;\nimport androidx.viewbinding.ViewBinding;\n"
    . "import androidx.viewbinding.ViewBindings;\nimport $pkg.R;\n\n/** Generated from layout/$name.xml by tools/viewbinding.pl. */\n"
    . "public final class $c implements ViewBinding {\n  \@NonNull\n  private final $root rootView;\n";
  $j .= "\n  \@NonNull\n  public final $_->{type} $_->{name};\n" for @fields;
  $j .= "\n  private $c(\@NonNull $root rootView" . join('', map { ", \@NonNull $_->{type} $_->{name}" } @fields) . ") {\n"
    . "    this.rootView = rootView;\n" . join('', map { "    this.$_->{name} = $_->{name};\n" } @fields) . "  }\n"
    . "\n  \@Override\n  \@NonNull\n  public $root getRoot() {\n    return rootView;\n  }\n"
    . "\n  \@NonNull\n  public static $c inflate(\@NonNull LayoutInflater inflater) {\n    return inflate(inflater, null, false);\n  }\n"
    . "\n  \@NonNull\n  public static $c inflate(\@NonNull LayoutInflater inflater, \@Nullable ViewGroup parent, boolean attachToParent) {\n"
    . "    View root = inflater.inflate(R.layout.$name, parent, false);\n    if (attachToParent) {\n      parent.addView(root);\n    }\n    return bind(root);\n  }\n"
    . "\n  \@NonNull\n  public static $c bind(\@NonNull View rootView) {\n";
  my $ret = "return new $c(($root) rootView" . join('', map { ", $_->{name}" } @fields) . ");\n";
  if (!grep { !$_->{root} } @fields) {
    $j .= join('', map { "    $_->{type} $_->{name} = ($_->{type}) rootView;\n" } @fields) . "    $ret  }\n}\n";
    open my $O, '>', "$dpath/$c.java" or die; print $O $j; close $O; next;
  }
  $j .= "    int id;\n    missingId: {\n";
  for (@fields) {
    if ($_->{root}) { $j .= "      $_->{type} $_->{name} = ($_->{type}) rootView;\n"; next; }
    my $vt = $_->{inc} ? 'View' : $_->{type}; my $v = $_->{inc} ? "$_->{name}View" : $_->{name};
    $j .= "      id = R.id.$_->{id};\n      $vt $v = ViewBindings.findChildViewById(rootView, id);\n      if ($v == null) {\n        break missingId;\n      }\n";
    $j .= "      $_->{type} $_->{name} = $_->{type}.bind($v);\n" if $_->{inc};
  }
  $j .= "      $ret    }\n"
    . "    String missingId = rootView.getResources().getResourceName(id);\n"
    . "    throw new NullPointerException(\"Missing required view with ID: \".concat(missingId));\n  }\n}\n";
  open my $O, '>', "$dpath/$c.java" or die; print $O $j; close $O;
}
