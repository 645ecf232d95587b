# lib-r.pl R.txt LIBS GENDIR APP_PACKAGE PINNED: checks each pinned R.java id against the linked table, and
# writes for every library package an R class with the names of its R.txt and the values of the table
# (names that the linked versions lack get 0).
use strict; use warnings;
my ($rtxt, $libs, $gen, $app, $pinned) = @ARGV;
my %tab;
open my $T, '<', $rtxt or die; while (<$T>) { chomp; my ($k, $t, $n, $v) = split / /, $_, 4; $tab{"$t $n"} = $v; } close $T;
my $bad = 0;
open my $P, '<', $pinned or die;
while (<$P>) { next unless /^pin (\S+) (\S+) (\d+)/;
  my $got = $tab{"$1 $2"};
  if (!defined $got || hex($got) != $3) { $bad++; print STDERR "aar-prep: R.$1.$2 = $3 but the table has ", $got // 'nothing', "\n"; } }
close $P;
my %syms;
open my $L, '<', $libs or die;
while (my $dir = <$L>) { chomp $dir; next unless -s "$dir/R.txt";
  open my $M, '<', "$dir/AndroidManifest.xml" or next; my $m = do { local $/; <$M> }; close $M;
  my ($p) = $m =~ /package="([^"]+)"/; next unless $p && $p ne $app;
  open my $S, '<', "$dir/R.txt" or die;
  while (<$S>) { my ($k, $t, $n) = split / /; $syms{$p}{"$t $n"} = $k if defined $n; } close $S; }
for my $p (sort keys %syms) {
  my %by; for my $s (keys %{$syms{$p}}) { my ($t, $n) = split / /, $s; push @{$by{$t}}, $n; }
  (my $d = $p) =~ s{\.}{/}g; $d = "$gen/$d"; system('mkdir', '-p', $d) == 0 or die;
  open my $J, '>', "$d/R.java" or die;
  print $J "package $p;\n\npublic final class R {\n";
  for my $t (sort keys %by) {
    print $J "  public static final class $t {\n";
    for my $n (sort @{$by{$t}}) {
      my $arr = $syms{$p}{"$t $n"} eq 'int[]'; my $v = $tab{"$t $n"} // ($arr ? '{ }' : '0');
      print $J "    public static final int", ($arr ? '[]' : ''), " $n = $v;\n";
    }
    print $J "  }\n";
  }
  print $J "}\n"; close $J;
}
exit($bad ? 1 : 0);
